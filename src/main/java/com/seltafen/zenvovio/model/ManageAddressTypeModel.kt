/*
 * Serializable holder pairing a layout and address type with an optional AddressModel.
 */
package com.seltafen.zenvovio.model

import java.io.Serializable

class ManageAddressTypeModel(var layout: String,var addressType : String,var address : AddressModel?): Serializable
