/*
 * Holds parsed animation data (layers, precomps, fonts, glyphs, markers, images, bounds and frame
 * timing) in public fields that a loader fills before use. Marker-name and layer-id lookups read
 * those collections. Duration is derived from the frame range and rate. Warnings are both logged
 * and collected.
 */
package app.lottie;

import android.graphics.Rect;

import androidx.collection.LongSparseArray;
import androidx.collection.SparseArrayCompat;

import app.lottie.model.Font;
import app.lottie.model.FontCharacter;
import app.lottie.model.Marker;
import app.lottie.model.layer.Layer;
import app.lottie.utils.Logger;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class LottieComposition {

  public final PerformanceTracker performanceTracker = new PerformanceTracker();
  /**
   * A set, so a repeated warning is stored once even though each call still logs it.
   */
  public final HashSet<String> warnings = new HashSet<>();
  public Map<String, List<Layer>> precomps;
  public Map<String, Font> fonts;
  public List<Marker> markers;
  public SparseArrayCompat<FontCharacter> characters;
  public LongSparseArray<Layer> layerMap;
  public Map<String, ImageAsset> images;
  public List<Layer> layers;
  public Rect bounds;
  public float startFrame;
  public float endFrame;
  public float frameRate;
  public boolean performanceEnabled;
  public int dpScale = 0;

  public void addWarning(String warning) {
    Logger.warning(warning);
    warnings.add(warning);
  }

  /**
   * Frames divided by frames per second, in milliseconds; the long cast drops the fraction, e.g.
   * 100 frames at 30 fps gives 3333.33, returned as 3333.0.
   */
  public float getDuration() {
    return (long) (getDurationFrames() / frameRate * 1000);
  }

  public float getDurationFrames() {
    return endFrame - startFrame;
  }


  /**
   * Get a marker by its name.
   */
  public Marker getMarker(String markerName) {
    // Linear, case-insensitive scan in list order; the first match wins and null means nothing
    // matched.
    int size = markers.size();
    for (int i = 0; i < size; i++) {
      Marker marker = markers.get(i);
      boolean matches = marker.name.equalsIgnoreCase(markerName);
      // A name may carry a trailing carriage return; compare without it.
      if (!matches && marker.name.endsWith("\r")) {
        String name = marker.name;
        matches = name.substring(0, name.length() - 1).equalsIgnoreCase(markerName);
      }
      if (matches) {
        return marker;
      }
    }
    return null;
  }

  public Layer layerForId(long id) {
    // Returns null when no layer has this id.
    return layerMap.get(id, null);
  }


  @Override public String toString() {
    StringBuilder sb = new StringBuilder("LottieComposition:\n");
    for (Layer layer : layers) {
      sb.append(layer.describe("\t"));
    }
    return sb.toString();
  }
}
