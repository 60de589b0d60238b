/*
 * Describes one App Store premium product, with its grades, text, display order and image, as a
 * Java-serializable value.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

/**
 * Only initialGrade is optional and defaults to null.
 */
data class AppStorePremiumProductInfo(
  val productId: String,
  val totalGrades: List<PremiumGradeInfo>,
  val description: String,
  val displayOrder: Int,
  val imageUrl: String,
  val initialGrade: PremiumGradeInfo? = null
) : Serializable
