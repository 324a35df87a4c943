package com.obsavik.productmanager.domain.eventbus;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Hands each posted event to everyone registered at that moment; nothing is replayed. Posting is
 * safe from any thread.
 */
public class EventBus<T> {

    private final Subject<T> subject = PublishSubject.<T>create().toSerialized();

    public void post(T event) {
        subject.onNext(event);
    }

    public Observable<T> register() {
        return subject;
    }
}
