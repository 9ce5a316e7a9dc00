/*
 * Static factory whose create returns a new PersonMapper on every call.
 */
package app.mapper2;

import dagger.internal.Factory;

public abstract class PersonMapperFactory implements Factory{
    
    public static PersonMapper create(){
        return new PersonMapper();
    }
    
}
