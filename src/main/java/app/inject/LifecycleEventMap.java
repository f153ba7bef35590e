/*
 * Lookup table from LifecycleEvent ordinal to a switch label: resume maps to 1, pause to 2,
 * destroy to 3, and any other event to 0.
 */
package app.inject;

import lifecycle.LifecycleEvent;

public abstract class LifecycleEventMap {
  public static final int[] $SwitchMap$lifecycle$LifecycleEvent;

  static {
    int[] ordinals = new int[LifecycleEvent.values().length];
    // A NoSuchFieldError for a missing constant is swallowed, leaving that slot at 0.
    try {
      ordinals[LifecycleEvent.ON_RESUME.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      ordinals[LifecycleEvent.ON_PAUSE.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      ordinals[LifecycleEvent.ON_DESTROY.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$lifecycle$LifecycleEvent = ordinals;
  }
}
