/*
 * Describes one premium product by id, with its full list of grades and an optional starting grade
 * that defaults to null.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class GooglePlayPremiumProductInfo(
    val productId: String,
    val totalGrades: List<PremiumGradeInfo>,
    val description: String,
    val displayOrder: Int,
    val imageUrl: String,
    val initialGrade: PremiumGradeInfo? = null
) : Serializable
