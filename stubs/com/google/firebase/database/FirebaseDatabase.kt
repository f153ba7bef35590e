// Plain stand-in for Firebase Realtime Database (not rebuilt): it keeps what is pushed, in memory,
// under the path it is pushed to.
package com.google.firebase.database

import com.google.android.gms.tasks.Task

class FirebaseDatabase private constructor() {
    val values = mutableMapOf<String, MutableList<Any?>>()

    fun getReference(path: String): DatabaseReference = DatabaseReference(this, path)

    companion object {
        private val instance = FirebaseDatabase()

        @JvmStatic
        fun getInstance(): FirebaseDatabase = instance
    }
}

class DatabaseReference internal constructor(private val database: FirebaseDatabase, private val path: String) {
    /**
     * Firebase's push makes a new child under a unique key; this one returns the same path.
     */
    fun push(): DatabaseReference = this

    fun setValue(value: Any?): Task<Void?> {
        database.values.getOrPut(path) { mutableListOf() }.add(value)
        return Task.forResult(null)
    }
}
