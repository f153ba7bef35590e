// Plain stand-in for Play services' Task, as the stand-ins return them: already complete and successful.
package com.google.android.gms.tasks

class Task<T> private constructor(val result: T) {
    val isSuccessful: Boolean get() = true

    /**
     * Calls listeners at once; Play services posts them to the main thread.
     */
    fun addOnCompleteListener(listener: OnCompleteListener<T>): Task<T> {
        listener.onComplete(this)
        return this
    }

    fun addOnSuccessListener(listener: OnSuccessListener<T>): Task<T> {
        listener.onSuccess(result)
        return this
    }

    fun addOnFailureListener(listener: OnFailureListener): Task<T> = this

    companion object {
        fun <T> forResult(value: T): Task<T> = Task(value)
    }
}

fun interface OnCompleteListener<T> {
    fun onComplete(task: Task<T>)
}

fun interface OnSuccessListener<T> {
    fun onSuccess(result: T)
}

fun interface OnFailureListener {
    fun onFailure(exception: Exception)
}
