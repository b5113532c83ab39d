package com.seltafen.zenvovio.modules.deleteAccount.adapters

import com.seltafen.zenvovio.modules.deleteAccount.model.DeleteOptionModel

/**
 * Receives the delete reason picked in DeleteOptionAdapter's rows, and the one confirmed in
 * DeleteAccountConfirmationBottomSheet.
 */
interface DeleteOptionListener {
    fun onOptionSelected(option: DeleteOptionModel)
}
