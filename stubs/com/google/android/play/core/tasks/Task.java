// Stands in for Play Core's Task: isSuccessful(), getResult() and addOnCompleteListener(listener).
package com.google.android.play.core.tasks;

public abstract class Task<ResultT> {
    public abstract boolean isSuccessful();

    public abstract ResultT getResult();

    public abstract Task<ResultT> addOnCompleteListener(OnCompleteListener<ResultT> listener);
}
