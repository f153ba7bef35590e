/*
 * Keeps the view model's fully qualified class name as a string map key, with a typed static field
 * tying that key to the class.
 */
package com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model;

public final class RingtonesViewModelSam_HiltModules_BindsModule_Binds_LazyMapKey {
  static RingtonesViewModelSam keepFieldType;

  /**
   * Reference {@link RingtonesViewModelSam}.
   */
  public static String lazyClassKeyName = "com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model.RingtonesViewModelSam";
}
