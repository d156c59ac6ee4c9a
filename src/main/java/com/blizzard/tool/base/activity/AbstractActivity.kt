/*
 * Gives every page one start order in onCreate, so subclasses fill in hooks instead of overriding
 * onCreate. The back key is routed through closeAndFinish, which subclasses may override to act
 * before finishing or instead of it.
 */
package com.blizzard.tool.base.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter

/** Base of the app's pages: inflates the binding, fills @Autowired fields, then runs the hooks. */
abstract class AbstractActivity<VB : ViewBinding> : AppCompatActivity() {

    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VB

    abstract fun inflateBinding(inflater: LayoutInflater): VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the hooks, so injected fields already hold their values when initView reads
        // them.
        ARouter.getInstance().inject(this)
        binding = inflateBinding(layoutInflater)
        setContentView(binding.root)
        initView()
        initData()
        initListener()
    }

    open fun initView() {}

    open fun initData() {}

    open fun initListener() {}

    open fun closeAndFinish() {
        finish()
    }

    override fun onBackPressed() {
        closeAndFinish()
    }
}
