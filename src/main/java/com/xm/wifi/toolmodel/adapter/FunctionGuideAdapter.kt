/*
 * Shows a fixed list of four function guide cards in a RecyclerView and lets callers switch single
 * cards from their initial exception state to a normal state. Each card's description is built
 * once in a SpannableStringBuilder, with one appended piece colored by a ForegroundColorSpan. The
 * update methods find a card by its type, change its fields in place and then ask the RecyclerView
 * to rebind only that row. Binding and click handling are left to the view holder, which gets the
 * item and the shared selection callback.
 */
package com.xm.wifi.toolmodel.adapter

import android.graphics.Color
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.xm.wifi.databinding.RecycleItemGuideFunctionBinding
import com.xm.wifi.toolmodel.adapter.holder.FunctionGuideItemViewHolder
import com.xm.wifi.toolmodel.type.FunctionGuideItemType
import com.xm.wifi.toolmodel.type.ItemState
import unnamed.FunctionGuideItem
import unnamed.StringDecoder

/**
 * The selection callback is not called here; it is handed to every holder on each bind, so the
 * holder decides when an item is reported.
 */
class FunctionGuideAdapter(@JvmField val selectionCallback: (FunctionGuideItem) -> Unit) :
    RecyclerView.Adapter<FunctionGuideItemViewHolder>() {

    /**
     * Parsed once when the adapter is built, and used by the spans of the initial items.
     * updateSignalOptItem parses its own color instead.
     */
    @JvmField
    val highlightColor = Color.parseColor(StringDecoder.decode(""))

    /**
     * The list itself is read-only but its items are mutable, so list order fixes adapter
     * positions and the update methods change the items in place. All four cards start in
     * STATE_EXCEPTION.
     */
    @JvmField
    val items: List<FunctionGuideItem> = listOf(
        FunctionGuideItem(
            FunctionGuideItemType.TYPE_WIFI_DEFEND,
            SpannableStringBuilder().apply {
                append(StringDecoder.decode(""))
                // After append, the span runs from length minus the piece's length up to length,
                // so it covers just that piece. For example, 10 existing chars plus a 4-char piece
                // gives a span over 10..14.
                StringDecoder.decode("").let {
                    append(it)
                    setSpan(
                        ForegroundColorSpan(highlightColor),
                        length - it.length,
                        length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                // EXCLUSIVE_EXCLUSIVE keeps the color from spreading to text added at the span's
                // edges, so this trailing text stays uncolored.
                append(StringDecoder.decode(""))
            },
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            ItemState.STATE_EXCEPTION
        ),
        FunctionGuideItem(
            FunctionGuideItemType.TYPE_WIFI_SAFE,
            SpannableStringBuilder().apply {
                append(StringDecoder.decode(""))
                StringDecoder.decode("").let {
                    append(it)
                    setSpan(
                        ForegroundColorSpan(highlightColor),
                        length - it.length,
                        length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            },
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            ItemState.STATE_EXCEPTION
        ),
        FunctionGuideItem(
            FunctionGuideItemType.TYPE_SIGNAL_OPT,
            SpannableStringBuilder().apply {
                append(StringDecoder.decode(""))
                StringDecoder.decode("").let {
                    append(it)
                    setSpan(
                        ForegroundColorSpan(highlightColor),
                        length - it.length,
                        length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            },
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            ItemState.STATE_EXCEPTION
        ),
        FunctionGuideItem(
            FunctionGuideItemType.TYPE_TRAFFIC_SAFE,
            SpannableStringBuilder().apply {
                append(StringDecoder.decode(""))
                StringDecoder.decode("").let {
                    append(it)
                    setSpan(
                        ForegroundColorSpan(highlightColor),
                        length - it.length,
                        length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                append(StringDecoder.decode(""))
            },
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            ItemState.STATE_EXCEPTION
        )
    )

    /**
     * This is always four, because the list is fixed at construction.
     */
    override fun getItemCount(): Int = items.size

    /**
     * If no card has this type, nothing changes and no rebind is requested.
     */
    fun resetWifiDefendItem() {
        items.firstOrNull { it.type == FunctionGuideItemType.TYPE_WIFI_DEFEND }?.let { item ->
            item.apply {
                state = ItemState.STATE_NORMAL
                // The new description is a plain builder with no span, so the earlier highlight is
                // dropped.
                description = SpannableStringBuilder(StringDecoder.decode(""))
                buttonText = StringDecoder.decode("")
                hint = StringDecoder.decode("")
            }
            // The index of the found item is its adapter position, so only that row is rebound.
            notifyItemChanged(items.indexOf(item))
        }
    }

    fun resetWifiSafeItem() {
        items.firstOrNull { it.type == FunctionGuideItemType.TYPE_WIFI_SAFE }?.let { item ->
            item.apply {
                state = ItemState.STATE_NORMAL
                description = SpannableStringBuilder(StringDecoder.decode(""))
                buttonText = StringDecoder.decode("")
                hint = StringDecoder.decode("")
            }
            notifyItemChanged(items.indexOf(item))
        }
    }

    /**
     * Unlike the reset methods, this rebuilds a description that has a colored piece, using a
     * color parsed on every call.
     */
    fun updateSignalOptItem() {
        items.firstOrNull { it.type == FunctionGuideItemType.TYPE_SIGNAL_OPT }?.let { item ->
            item.apply {
                state = ItemState.STATE_NORMAL
                description = SpannableStringBuilder().apply {
                    append(StringDecoder.decode(""))
                    StringDecoder.decode("").let {
                        append(it)
                        setSpan(
                            ForegroundColorSpan(Color.parseColor(StringDecoder.decode(""))),
                            length - it.length,
                            length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                buttonText = StringDecoder.decode("")
                hint = StringDecoder.decode("")
            }
            notifyItemChanged(items.indexOf(item))
        }
    }

    /**
     * This follows the same find, mutate and notify steps as the other resets, for the traffic
     * card.
     */
    fun resetTrafficSafeItem() {
        items.firstOrNull { it.type == FunctionGuideItemType.TYPE_TRAFFIC_SAFE }?.let { item ->
            item.apply {
                state = ItemState.STATE_NORMAL
                description = SpannableStringBuilder(StringDecoder.decode(""))
                buttonText = StringDecoder.decode("")
                hint = StringDecoder.decode("")
            }
            notifyItemChanged(items.indexOf(item))
        }
    }

    /**
     * The item at the given position and the callback go to the holder, which fills the row and
     * wires its clicks.
     */
    override fun onBindViewHolder(holder: FunctionGuideItemViewHolder, position: Int) = holder.bind(
        items[position],
        selectionCallback
    )

    /**
     * The parent is passed so layout params are inflated correctly, while attachToParent is false
     * because RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FunctionGuideItemViewHolder =
        FunctionGuideItemViewHolder(
            RecycleItemGuideFunctionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

}
