/*
 * Final class with only an empty public constructor; it holds no state.
 */
package com.calraro.photo;

public final class EmptyHolder{
	
	public EmptyHolder(){
	}
    
}
