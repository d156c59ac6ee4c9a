/*
 * Screen that inflates its layout through a generated view binding and, when closed, sends two
 * tracking events, hands itself to ActivityCloser and then finishes.
 */
package com.calvevan.major.business.shortcut.ui

import android.view.LayoutInflater
import com.blizzard.tool.base.activity.AbstractActivity
import com.calvevan.major.business.databinding.ActivityFeedbackJumpBinding
import unnamed.ActivityCloser
import unnamed.EventTracker
import unnamed.StringDecoder

class FeedbackJumpActivity : AbstractActivity<ActivityFeedbackJumpBinding>() {

    override fun inflateBinding(inflater: LayoutInflater): ActivityFeedbackJumpBinding {
        return ActivityFeedbackJumpBinding.inflate(inflater)
    }

    override fun initView() {
    }

    /**
     * Both track calls run before ActivityCloser.close and finish, so the events are sent while
     * the activity is still alive.
     */
    override fun closeAndFinish() {
        EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
        EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
        ActivityCloser.close(this)
        finish()
    }
}
