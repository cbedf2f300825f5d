/*
 * Holds a type with public integer bounds, step, offset and count fields, all set by the
 * constructor.
 */
package com.dravator.xinhuasdk.model;

public class TypeSpec {

	public int minSize;
	
	public int maxSize;
	
	public int step;
	
	public int offset;
	
	public int count;
	
	public String name;
	
	public Class<?> type;
	
	public void reset(){
		
	}

	/**
	 * name stays null until setName is called.
	 */
	public TypeSpec(Class<?> type,int minSize, int maxSize, int step, int offset,int count) {
		super();
		this.type = type;
		this.minSize = minSize;
		this.maxSize = maxSize;
		this.step = step;
		this.offset = offset;
		this.count = count;
	}

	public void setName(String name) {
		this.name = name;
	}

}
