/*
 * Stand-in for AndroidEventBus (org.simple.eventbus), which no registry serves: delivers a posted
 * event, on the posting thread, to each registered @Subscriber method of that tag whose parameter
 * takes the event (an int parameter takes an Integer).
 */
package org.simple.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBus {
    static final EventBus defaultBus = new EventBus();
    final List<Object> subscribers = new CopyOnWriteArrayList<Object>();

    public static EventBus getDefault() {
        return defaultBus;
    }

    public void register(Object subscriber) {
        subscribers.add(subscriber);
    }

    public void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    /**
     * Delivery is synchronous on the posting thread, while AndroidEventBus by default runs
     * subscribers on the main thread.
     */
    public void post(Object event, String tag) {
        for (Object subscriber : subscribers) {
            for (Method method : subscriber.getClass().getMethods()) {
                Subscriber annotation = method.getAnnotation(Subscriber.class);
                Class<?>[] types = method.getParameterTypes();
                if (annotation != null && annotation.tag().equals(tag) && types.length == 1
                        && (types[0] == int.class ? Integer.class : types[0]).isInstance(event)) {
                    try {
                        method.invoke(subscriber, event);
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
    }
}
