/*
 * Keeps one Fragment per string key in a static map shared by the whole process. On the first
 * request for a key it builds the fragment by reflection from the class's no-argument constructor,
 * and later requests return that same instance. The shorter overloads all lead into the
 * three-argument createFragment; when no key is given, the class's full name is used. Entries stay
 * until a cleanFragment overload removes them.
 */
package com.gy.mbaselibrary.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

/**
 * 重复fragment做缓存 用了HashMap
 */

public class FragmentFactory {

    private static Map<String,Fragment> mFragments=new HashMap<>();

    public static Fragment createFragment(String simpleName, Class clazz, Bundle bundle){
        // A cache hit skips construction and returns the stored instance, even if clazz differs
        // from the class that first built it.
        Fragment fragment=mFragments.get(simpleName);
        if(fragment==null){
            Constructor constructor= null;
            try {
                constructor = clazz.getDeclaredConstructor();
                // Any reflection failure is printed and leaves fragment null, so the method
                // returns null and caches nothing.
                constructor.setAccessible(true); //允许访问私有的构造方法
                fragment = (Fragment) constructor.newInstance();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }

            if(fragment!=null){
                mFragments.put(simpleName,fragment);
            }
        }
        // A non-null bundle replaces the arguments on every call, including cache hits; a null
        // bundle keeps the earlier arguments.
        if(bundle!=null && fragment!=null)
            fragment.setArguments(bundle);
        return fragment;
    }

    public static Fragment createFragment(String simpleName,Class clazz){
        return createFragment(simpleName,clazz,null);
    }

    public static Fragment createFragment(Class clazz,Bundle bundle){
        // Uses getName, for example a package-qualified name, so this key differs from a short
        // name passed to the other overloads for the same class.
        return createFragment(clazz.getName(),clazz,bundle);
    }

    public static Fragment createFragment(Class clazz){
        return createFragment(clazz,null);
    }

    public static void cleanFragment(String...strings){
        for (String s:strings) {
            cleanFragment(s);
        }
    }

    public static void cleanFragment(String s){
        if(mFragments!=null){
            if(mFragments.containsKey(s)){
                mFragments.remove(s);
            }
        }
    }


    public static void cleanFragment(){
        mFragments.clear();
    }

    public static Fragment getFragment(String s){
        if(mFragments!=null){
            if(mFragments.containsKey(s)){
                return mFragments.get(s);
            }
        }
        return null;
    }
}
