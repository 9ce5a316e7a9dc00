/*
 * Static factory whose create returns a new TheaterMapper on every call.
 */
package app.mapper2;

import dagger.internal.Factory;

public abstract class TheaterMapperFactory implements Factory{
    
    public static TheaterMapper create(){
        return new TheaterMapper();
    }
    
}
