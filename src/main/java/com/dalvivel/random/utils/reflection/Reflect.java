/*
 * Lets an interface stand in for an arbitrary object. create returns a dynamic proxy of the
 * interface, and every call on that proxy reaches invoke, which forwards it to the wrapped object.
 * A method marked with ReflectionField is not called; instead it is resolved by the annotation's
 * field name through ReflectedObject and ReflectedField. Any other method is invoked as the
 * interface's own Method on the wrapped object, so that object must accept the method, or the
 * failure is printed and the call returns null.
 */
package com.dalvivel.random.utils.reflection;

import ch.njol.util.Pair;

import com.dalvivel.random.utils.reflection.core.ReflectionField;
import com.dalvivel.random.utils.reflection.core.ReflectionFunction;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class Reflect implements InvocationHandler {

	private Object internalObject;
	private Class<?> interfaze;

	/**
	 * If either argument is null, no proxy is built and null is returned.
	 */
	public static <T> T create(Class<T> classInterface, Object o) {
		if(o != null && classInterface != null) {
			return (T) Proxy.newProxyInstance(classInterface.getClassLoader(), new Class[] { classInterface }, new Reflect(o, classInterface));			
		} else 
			return null;
	}
	
	/**
	 * Returns the wrapped object for a proxy made by create, or null for a proxy with some other
	 * handler. A non-proxy argument makes getInvocationHandler throw IllegalArgumentException.
	 */
	public static Object getInternalObject(Object object) {
		return Proxy.getInvocationHandler(object) instanceof Reflect ? ((Reflect)Proxy.getInvocationHandler(object)).internalObject : null;
	}

	private Reflect(Object internalObject, Class<?> interfaze) {
		this.internalObject = internalObject;
		this.interfaze = interfaze;
	}

	@Override
	public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
		Object result = null;
		try {
			if (m.isAnnotationPresent(ReflectionField.class)) {
				String fieldName = m.getAnnotation(ReflectionField.class).field();
				ReflectedField<Object> f = new ReflectedField<Object>(fieldName);
				Object functional = new ReflectedObject(interfaze).end(f);
				// A value is applied only when end yields a ReflectionFunction; otherwise the call
				// returns null.
				if(functional instanceof ReflectionFunction) {
					@SuppressWarnings("unchecked")
					ReflectionFunction<Object, ?> function = (ReflectionFunction<Object, ?>)functional;
					// With no arguments, the function gets the wrapped object alone; with
					// arguments, it gets a Pair of the object and the argument array, which is the
					// form ReflectedField uses to write a value.
					result =  args == null ? function.apply(internalObject) : function.apply(new Pair<Object, Object[]>(internalObject, args));
				}	
			} else {
				result = m.invoke(internalObject, args);
			}
		} catch (InvocationTargetException e) {
			// An exception thrown by the target method reaches the proxy's caller unwrapped; any
			// other failure is printed and gives null.
			throw e.getTargetException();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}
}
