// STAND-IN for the UlSee tracker SDK's mode enum (see UlsMultiTracker).
package com.beltelor.multifacetrackerlib;

public enum UlsTrackerMode { TRACK_COMBINED }
