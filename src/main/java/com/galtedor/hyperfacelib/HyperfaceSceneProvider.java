/*
 * Supplies a new scene's JSON metadata, resource bytes by path, and sequence-image cache type.
 */
package com.galtedor.hyperfacelib;

public interface HyperfaceSceneProvider {
    String provideJsonMetaData();

    byte[] provideResourceData(String filepath);

    SequenceImage.CacheType getSequenceImageCacheType();
}
