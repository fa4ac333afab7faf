/*
 * Pairs a Name with an int ImageId and bases equality on the name alone.
 */
package com.lenovo.masses.domain;

public class MainModule {
	private String Name;
	private int ImageId;

	public int getImageId() {
		return ImageId;
	}

	public void setImageId(int imageId) {
		ImageId = imageId;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		this.Name = name;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null)
			return false;
		// Passes this module's Name to o.equals, so a.equals("Home") is true when a's Name is
		// "Home"; for two modules a and b both named "Home", b.equals("Home") runs this method
		// again and returns "Home".equals("Home"), which is true.
		return o.equals(this.getName());
	}
}
