/*
 * Shows a coupon test screen. It inflates fragment_test, then in initUi asks TestViewModel for
 * coupons and observes the returned LiveData, with the fragment itself as the observer, tied to
 * the view lifecycle. onChanged acts only on CouponResponse values. On success it shows the raw
 * JSON in a long toast, and it logs the JSON either way. The ViewModel comes lazily from
 * ViewModelProvider, so it is created on first access and is kept across configuration changes.
 */
package com.seltafen.zenvovio.learningCoroutine

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.seltafen.zenvovio.coupon.response.CouponResponse
import com.seltafen.zenvovio.fragment.BaseFragment
import com.renlato.R

class TestFragment : BaseFragment(), Observer<Any?> {

    /**
     * JvmName renames the generated getter so it does not clash with the explicit getViewModel
     * method below.
     */
    @get:JvmName("lazyViewModel")
    private val viewModel: TestViewModel by lazy {
        createViewModel(this)
    }

    companion object {
        private fun createViewModel(fragment: TestFragment): TestViewModel {
            return ViewModelProvider(fragment).get(TestViewModel::class.java)
        }
    }

    private fun getViewModel(): TestViewModel {
        return viewModel
    }

    private fun showToast(message: String?) {
        Toast.makeText(
            requireContext(),
            message ?: "Oops! Something went wrong",
            Toast.LENGTH_LONG
        ).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_test, container, false)

    }

    override fun initViewModel() {

    }

    override fun initToolbar() {

    }

    override fun initUi() {
        // Each call gets a new LiveData from loadCoupons, and with it a new request.
        getViewModel().loadCoupons().observe(viewLifecycleOwner, this)
    }

    override fun getContentView(): View {
        TODO("Not yet implemented")
    }

    override fun initListeners() {
    }

    override fun retry() {
    }

    override fun onChanged(response: Any?) {
        // Values of any other type, null included, are ignored.
        when (response) {
            is CouponResponse -> {
                if (response.isSuccess) {
                    showToast(response.rawJson.toString())
                }
                Log.e("CouponResponse", "CouponResponse ..." + response.rawJson)
            }
        }
    }
}
