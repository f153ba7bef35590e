package com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.local;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class DaoInvoker implements Function1 {
   public final int variant;
   public final ItemsDao_Impl daoImpl;
   public final List arguments;

   public DaoInvoker(ItemsDao_Impl daoImpl, List arguments, int variant) {
      this.variant = variant;
      this.daoImpl = daoImpl;
      this.arguments = arguments;
   }

   // Runs the DAO write chosen by the variant on the given connection.
   @Override
   public final Object invoke(Object input) {
      // The input must be a SQLiteConnection, or the cast throws ClassCastException.
      SQLiteConnection connection = (SQLiteConnection) input;
      Object result;
      switch (this.variant) {
         case 0:
            result = ItemsDao_Impl.deleteRingtonesLambda(this.daoImpl, this.arguments, connection);
            break;
         // Any variant other than 0, not just 1, runs the insert; a third operation needs its own
         // case.
         default:
            result = ItemsDao_Impl.insertRingtonesLambda(this.daoImpl, this.arguments, connection);
      }

      return result;
   }
}
