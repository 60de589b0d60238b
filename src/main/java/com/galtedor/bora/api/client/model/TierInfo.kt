/*
 * Describes one tier: its type string, display name, color, position, starting level and the perk
 * flags it grants. The crown and endLevel default to null, so a tier can be built without them.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

/**
 * Because this is a data class, equality and copy cover all eight properties, and the nested
 * benefit and crown are compared by their own equality.
 */
data class TierInfo(
    val type: String,
    val name: String,
    val primaryColor: String,
    val order: Int,
    val startLevel: Int,
    val benefit: TierBenefitInfo,
    val crown: CrownInfo? = null,
    val endLevel: Int? = null
) : Serializable {
    /**
     * These are the named tier type strings; type is a plain String, so this class does not check
     * it against them.
     */
    companion object {
        const val TIER_IRON = "TIER_IRON"

        const val TIER_STONE = "TIER_STONE"

        const val TIER_BRONZE = "TIER_BRONZE"

        const val TIER_SILVER = "TIER_SILVER"

        const val TIER_GOLD = "TIER_GOLD"

        const val TIER_ROSE_GOLD = "TIER_ROSE_GOLD"

        const val TIER_LUXE_BRONZE = "TIER_LUXE_BRONZE"

        const val TIER_PLATINUM = "TIER_PLATINUM"

        const val TIER_BLACK_SILVER = "TIER_BLACK_SILVER"

        const val TIER_RED_DIAMOND = "TIER_RED_DIAMOND"

        const val TIER_DIAMOND = "TIER_DIAMOND"

        const val TIER_SAPPHIRE = "TIER_SAPPHIRE"

        const val TIER_MASTER = "TIER_MASTER"

        const val TIER_GRAND_MASTER = "TIER_GRAND_MASTER"

        const val TIER_CHAMPION = "TIER_CHAMPION"

        const val TIER_GRAND_CHAMPION = "TIER_GRAND_CHAMPION"

        const val TIER_HERO = "TIER_HERO"

        const val TIER_MIRACLE = "TIER_MIRACLE"

        const val TIER_LEGEND = "TIER_LEGEND"
    }
}
