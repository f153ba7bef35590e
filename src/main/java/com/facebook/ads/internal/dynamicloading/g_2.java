package com.facebook.ads.internal.dynamicloading;

import common.ProxyInvocationHandler;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public final class g_2 {

	public Method a;
	public final ProxyInvocationHandler b = new ProxyInvocationHandler(this, 1);

	// Creates a proxy of the given interface whose calls go to the handler above.
	public final Object a(Class cls) {
		// cls must be an interface visible to DynamicLoaderFallback's class loader, or
		// newProxyInstance throws IllegalArgumentException.
		return cls.cast(Proxy.newProxyInstance(
				DynamicLoaderFallback.class.getClassLoader(), new Class[]{cls}, b));
	}
}
