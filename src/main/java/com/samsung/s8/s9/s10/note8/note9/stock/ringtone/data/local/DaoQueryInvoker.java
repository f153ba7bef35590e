/*
 * Single-argument callback that runs one of two row-mapping queries on a database connection,
 * choosing it by the integer variant fixed at construction.
 */
package com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.local;

import function.OneArgAction;

import androidx.room.T_2;

import database.DbConnection;

public final class DaoQueryInvoker implements OneArgAction {
   public final int variant;
   public final T_2 database;
   public final ItemsDao_Impl daoImpl;

   public DaoQueryInvoker(T_2 database, ItemsDao_Impl daoImpl, int variant) {
      this.variant = variant;
      this.database = database;
      this.daoImpl = daoImpl;
   }

   // Runs the DAO query chosen by the variant on the given connection.
   @Override
   public final Object invoke(Object input) {
      // An input that is not a DbConnection throws ClassCastException here.
      DbConnection connection = (DbConnection) input;
      Object result;
      switch (this.variant) {
         // Variant 0 maps favourite rows; every other value, for example 1 or -5, falls through to
         // the ringtone query.
         case 0:
            result = ItemsDao_Impl$getFavorite$1.mapFavoriteRows(this.database, this.daoImpl, connection);
            break;
         default:
            result = ItemsDao_Impl$getRingtones$1.mapRingtoneRows(this.database, this.daoImpl, connection);
      }

      return result;
   }
}
