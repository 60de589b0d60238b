/*
 * Names the two kinds of beauty effect a page can hold: face effects and filters.
 */
package app.beauty;

public enum BeautyEffectType {
    FACE,
    FILTER;

    BeautyEffectType() {
    }
}
