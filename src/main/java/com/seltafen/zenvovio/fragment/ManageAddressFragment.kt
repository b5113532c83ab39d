/*
 * Shows the user's saved addresses in a list, reading them as JSON from shared preferences and
 * reloading whenever the "USER_ADDRESS" preference changes. The preference listener lives from
 * onCreateView to onDestroyView. Deleting goes through a confirmation dialog, then the view
 * model's delete call, whose response this fragment observes and writes back to preferences.
 * Adding opens a map screen for a result under request code 1221.
 */
package com.seltafen.zenvovio.fragment

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.adapter.ManageAddressAdapter
import com.seltafen.zenvovio.model.AddressModel
import com.seltafen.zenvovio.response.DeleteAddressResponse
import com.seltafen.zenvovio.util.DialogUtils
import com.seltafen.zenvovio.util.MessageUtils
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.viewmodel.ManageAddressViewModel
import com.renlato.R
import com.renlato.databinding.FragmentManageAddressBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class ManageAddressFragment : BaseFragment(), SharedPreferences.OnSharedPreferenceChangeListener, ManageAddressAdapter.OnAddressActionListener, Observer<DeleteAddressResponse> {

    private lateinit var binding: FragmentManageAddressBinding

    private val viewModel: ManageAddressViewModel by lazy {
        ViewModelProvider(this).get(ManageAddressViewModel::class.java)
    }

    private var adapter : ManageAddressAdapter? = null

    companion object {
        fun newInstance(bundle: Bundle?) : ManageAddressFragment {
            val fragment = ManageAddressFragment()
            if (bundle != null) fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentManageAddressBinding.inflate(inflater)
        // Paired with the unregister in onDestroyView, so preference callbacks, which touch
        // binding, stop once the view is gone.
        SharedPref.registerListener("USER_ADDRESS", this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        SharedPref.unregisterListener("USER_ADDRESS", this)
    }

    // Gson type token for the stored address list
    class AddressListTypeToken : TypeToken<ArrayList<AddressModel?>?>()

    override fun onSharedPreferenceChanged(
            sharedPreferences: SharedPreferences?,
            key: String?
    ) {
        if (key == "USER_ADDRESS") {
            refreshAddressList()
        }
    }

    override fun initUi() {
        setupViews()
    }

    private fun setupViews() {
        setToolbarTitle(getString(R.string.manage_addresses))
        // The adapter is given the view model's modelList itself, so changes to that list appear
        // after notifyDataSetChanged, as onChanged relies on when it clears it.
        adapter = ManageAddressAdapter(viewModel.modelList, this)
        binding.addressRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.addressRecyclerView.adapter = adapter
        refreshAddressList()
        binding.addButton.setOnClickListener {
            openMapAddress()
        }
    }

    private fun refreshAddressList(){
        // Missing stored JSON makes Gson return null, and a null or empty list both fall to the
        // empty-state branch.
        val list: ArrayList<AddressModel>? = Gson().fromJson(SharedPref.getAddressListJson(), AddressListTypeToken().type)
        if (list != null && list.size > 0){
            viewModel.allAddressList = list
            viewModel.segregateLists()
            binding.emptyStateView.visibility = View.GONE
            binding.addressRecyclerView.visibility = View.VISIBLE
            adapter?.notifyDataSetChanged()
        }else{
            // Only the empty view is shown here; the recycler's visibility and the view model's
            // lists keep whatever they held before.
            binding.emptyStateView.visibility = View.VISIBLE
        }
    }

    override fun initListeners() {

    }

    private fun openMapAddress() {
        val bundle = Bundle()
        bundle.putBoolean("from-manage-address", true)
        // The request code must match the check in onActivityResult, or the success message is
        // never shown.
        startGenericActivityForResult(bundle, GenericActivity.AttachFragment.MAP_ADDRESS_FRAGMENT, 1221)
    }

    override fun getContentView(): View {
        return binding.parent
    }

    override fun initViewModel() {

    }

    override fun initToolbar() {

    }

    override fun retry() {

    }

    /**
     * Nested class, so it reads the fragment's private binding and viewModel directly.
     */
    class DeleteClickListener(private val model: AddressModel, private val fragment: ManageAddressFragment) : DialogInterface.OnClickListener {

        override fun onClick(dialog: DialogInterface?, which: Int) {
            // Any other button, or an address whose id StringUtils.isEmpty rejects, does nothing,
            // which also makes the non-null assertion below hold.
            if (DialogInterface.BUTTON_POSITIVE == which && !StringUtils.isEmpty(model.id)) {
                fragment.binding.progressBar.visibility = View.VISIBLE
                // The fragment is both lifecycle owner and observer, so the response arrives in
                // onChanged and stops being delivered once the fragment's lifecycle is destroyed.
                fragment.viewModel.deleteAddress(model.id!!).observe(fragment, fragment)
            }
        }

    }

    override fun onChanged(t: DeleteAddressResponse) {
        // The progress bar is hidden for every response, while a failed or data-less response
        // changes nothing else on screen.
        binding.progressBar.visibility = View.GONE
        if (t.isSuccess && t.data != null) {
            // A non-empty payload saves the remaining addresses. An empty payload means nothing is
            // left, so the stored and shown lists are cleared.
            if (!t.data!!.isEmpty()) {
                SharedPref.saveAddressMessage(Gson().toJson(t.data))
            } else {
                SharedPref.saveAddressMessage(Gson().toJson(t.data))
                // Clearing by hand is needed because refreshAddressList leaves the old rows in
                // place when the stored list is empty.
                viewModel.modelList.clear()
                adapter?.notifyDataSetChanged()
                binding.emptyStateView.visibility = View.VISIBLE
                binding.addressRecyclerView.visibility = View.GONE
            }
        }
    }

    override fun onDeleteClicked(addressModel: AddressModel, addressString: String) {
        // The dialog message is the address text from the adapter, and the listener carries the
        // model whose id will be deleted.
        DialogUtils.showConfirmDialog(context, addressString, DeleteClickListener(addressModel, this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 1221 && resultCode == Activity.RESULT_OK && data != null) {
            // Only a message is shown here; the list itself is not reloaded in this method.
            MessageUtils.showInfo(binding.root, "Address added successfully.", "Success", 0)
        }
    }
}
