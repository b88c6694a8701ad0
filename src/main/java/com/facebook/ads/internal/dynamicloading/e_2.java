/*
 * Acts as the handler behind proxy objects: each call gets a default result, while matching
 * methods record which ad and listener belong to which proxy so later void calls can be reported.
 * Results that are not the proxy itself are new proxies sharing this handler, so the maps b and e
 * grow across a whole chain of calls.
 */
package com.facebook.ads.internal.dynamicloading;

import com.facebook.ads.Ad;
import com.facebook.ads.AdListener;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class e_2
        implements InvocationHandler {
    /**
     * Void methods whose calls trigger reportError; a is searched before c.
     */
    public final List a;
    /**
     * Maps proxies and other call arguments to their Ad; handed to reportError.
     */
    public final Map b;
    public final List c;
    public final List d;
    /**
     * Maps a child proxy to the proxy whose factory method created it.
     */
    public final Map e;
    public final List f;
    public final List g;
    public final Method h;
    public final Method i;


    public e_2(ArrayList voidMethodsFirst, HashMap adByProxy, ArrayList voidMethodsSecond
            , ArrayList setAdListenerMethods, HashMap proxyToTarget, ArrayList proxyFactoryMethods
            , ArrayList adMethods, Method loadAdMethod, Method showAdMethod) {
        this.a = voidMethodsFirst;
        this.b = adByProxy;
        this.c = voidMethodsSecond;
        this.d = setAdListenerMethods;
        this.e = proxyToTarget;
        this.f = proxyFactoryMethods;
        this.g = adMethods;
        this.h = loadAdMethod;
        this.i = showAdMethod;
    }

    // Answers every call with a default value while tracking listeners and ads for error reporting
    @Override
    public final Object invoke(Object proxy, Method method, Object[] args)
            throws Throwable {
        Class<?> returnClass = method.getReturnType();
        if (returnClass.isPrimitive()) {
            if (returnClass.equals(Void.TYPE)) {
                // In each list the search stops at the first matching method for which reportError
                // returns true; a match returning false keeps searching.
                Iterator<Method> iterator = a.iterator();
                while (iterator.hasNext())
                    if ((DynamicLoaderFallback.equalsMethods(method, (Method) iterator.next()))
                            && (DynamicLoaderFallback.reportError(proxy,b))) {
                        break;
                    }
                iterator = c.iterator();
                while (iterator.hasNext()){
                    if ((DynamicLoaderFallback.equalsMethods(method, (Method) iterator.next())
                            && (DynamicLoaderFallback.reportError(proxy, b)))) {
                        break;
                    }
                }
                return null;
            }
            // A one-element array of the primitive type holds its default, e.g. int gives 0 and
            // boolean false.
            return Array.get(Array.newInstance(returnClass, 1), 0);
        }
        if (returnClass.equals(String.class)) {
            return "";
        }
        Object result;
        // A method returning the proxy's own interface gets the same proxy back, so chained calls
        // stay on one object.
        if (method.getReturnType().equals(proxy.getClass().getInterfaces()[0]))
            result = proxy;
        else {
            result = Proxy.newProxyInstance(DynamicLoaderFallback.class.getClassLoader()
                    , new Class<?>[]{method.getReturnType()}, this);
        }
        for (Method tmp : (List<Method>) d) {
            if (DynamicLoaderFallback.equalsMethods(method, tmp)) {
                // Keys the listener, taken from the first argument, by the proxy recorded in e as
                // this proxy's creator.
                DynamicLoaderFallback.sApiProxyToAdListenersMap.put(this.e.get(proxy), (AdListener) args[0]);
                break;
            }
        }
        for (Method tmp : (List<Method>) f) {
            if (DynamicLoaderFallback.equalsMethods(method, tmp)) {
                this.e.put(result, proxy);
            }
        }
        for (Method tmp : (List<Method>) g) {
            if (DynamicLoaderFallback.equalsMethods(method, tmp)) {
                for (Object arg : args) {
                    // Every Ad argument is mapped to result; with several, the last one wins.
                    if ((arg instanceof Ad)) {
                        this.b.put(result, (Ad) arg);
                    }
                }
            }
        }
        if (DynamicLoaderFallback.equalsMethods(method, h)) {
            // The first argument is the Ad and the second the object it is keyed by; the method in
            // i follows the same layout.
            this.b.put(args[1], (Ad) args[0]);
        }
        if (DynamicLoaderFallback.equalsMethods(method, i)) {
            this.b.put(args[1], (Ad) args[0]);
        }
        return result;
    }


}
