/*
 * Holder for two Hilt modules: BindsModule's abstract binds exposes RingtonesViewModelSam as a
 * ViewModel, and KeyModule.provide always returns true.
 */
package com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model;

import androidx.lifecycle.ViewModel;

public final class RingtonesViewModelSam_HiltModules {
  private RingtonesViewModelSam_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(RingtonesViewModelSam vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
