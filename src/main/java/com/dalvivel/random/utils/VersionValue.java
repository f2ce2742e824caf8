/*
 * Holds values keyed by a (min, max) version pair and picks the one whose range covers
 * RandomSK.NMS_VERSION, where 0 in either slot leaves that end of the range open.
 */
package com.dalvivel.random.utils;

import ch.njol.util.Pair;

import com.dalvivel.random.RandomSK;

import java.util.HashMap;
import java.util.Map;

public class VersionValue<T> {

  private Map<Pair<Integer, Integer>, T> versionValues = new HashMap<Pair<Integer, Integer>, T>();

  public Map<Pair<Integer, Integer>, T> getVersionValues() {
    return versionValues;
  }

  public void setVersionValues(Map<Pair<Integer, Integer>, T> versionValues) {
    this.versionValues = versionValues;
  }

  public void addVersionValue(Pair<Integer, Integer> minMaxVersion, T value) {
    // Skips the put when the same value is already stored under any range, even a different one.
    if (!versionValues.containsValue(value))
      versionValues.put(minMaxVersion, value);
  }

  public VersionValue<T> add(Pair<Integer, Integer> minMaxVersion, T value) {
    if (!versionValues.containsValue(value))
      versionValues.put(minMaxVersion, value);
    return this;
  }

  /**
   * Returns the value for the first key in the map's iteration order whose range covers
   * NMS_VERSION; for example, at 1790 the key (0, 1799) matches the second branch. Returns null if
   * no key covers it.
   */
  public T get() {
    for (Pair<Integer, Integer> key : getVersionValues().keySet()) {
      // X and up
      if (RandomSK.NMS_VERSION >= key.getKey() && key.getValue() == 0)
        return getVersionValues().get(key);
      // Max and down
      else if (RandomSK.NMS_VERSION <= key.getValue() && key.getKey() == 0)
        return getVersionValues().get(key);
      // between X and Y
      else if (RandomSK.NMS_VERSION >= key.getKey() && RandomSK.NMS_VERSION <= key.getValue())
        return getVersionValues().get(key);
    }
    return null;
  }

}
