package com.renrovan;

public class Player {
	public int isDirection = 0;
	public int x, y, vx, vy;
	public boolean isVisible = false;
	public int img_No = 0;
	public int anicounter = 0;
	public int counter = 0;

	void set(int _x, int _y, int _vx, int _vy, boolean _isVisible) {
		x = _x;
		y = _y;
		vx = _vx;
		vy = _vy;
		isVisible = _isVisible;
	}

	/**
	 * Advances anicounter once every two calls, and counter stays 0 or 1. After four calls
	 * anicounter has risen by 2.
	 */
	void Update() {
		counter++;
		if (counter % 2 == 0) {
			anicounter++;
			counter = 0;
		}
	}

}
