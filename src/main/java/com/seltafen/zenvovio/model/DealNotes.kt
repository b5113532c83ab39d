package com.seltafen.zenvovio.model

import java.io.Serializable

/**
 * The "notes" object of a deal (DealInfo.notes). Nothing reads its members, so it holds none.
 */
class DealNotes : Serializable
