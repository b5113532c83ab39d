/*
 * Shows a progress dialog with a card network logo. The logo is chosen by checking whether the
 * given network name contains the Visa directory server id from DsKeyStore, and the Mastercard
 * logo is used otherwise. When showNetworkLogo is false, both the logo and its spacer are removed
 * from the layout.
 */
package `in`.dortarix.trident.ui

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import `in`.dortarix.trident.R
import `in`.dortarix.trident.core.CardNetwork
import `in`.dortarix.trident.security.DsKeyStore

internal class ProgressDialogInChallenge(
    context: Context,
    private val cardNetworkName: String = "",
    private val showNetworkLogo: Boolean = true,
) : ProgressDialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_3ds_network, null)
        val dsLogo = view.findViewById<ImageView>(R.id.ds_logo)
        // Uses contains, not equality, so the name only has to include the Visa id. Any other name
        // falls through to the Mastercard drawable.
        dsLogo.setImageResource(
            if (cardNetworkName.contains(DsKeyStore.getDsId(CardNetwork.VISA))) R.drawable.jp_ic_network_visa
            else R.drawable.jp_ic_network_mastercard
        )
        val spacer = view.findViewById<View>(R.id.spacer)
        if (showNetworkLogo) {
            dsLogo.visibility = View.VISIBLE
            spacer.visibility = View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so the hidden logo and spacer take up no space.
            dsLogo.visibility = View.GONE
            spacer.visibility = View.GONE
        }
        // Called after super.onCreate, so this layout replaces the dialog's default content.
        setContentView(view)
    }

}
