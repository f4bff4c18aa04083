package com.quasato.stackview;

public final class R {
	private R(){}
	
	public static final class attr {
		private attr(){}

		public static final int stackEdge = 0x7f040367;

		public static final int stackEdgeModel = 0x7f040368;

		public static final int stackLooper = 0x7f04036a;

		public static final int stackPadX = 0x7f04036b;

		public static final int stackSize = 0x7f04036c;

		public static final int stackSpace = 0x7f04036d;

		public static final int stackZoomX = 0x7f04036e;

		public static final int stackZoomY = 0x7f04036f;

	}

	public static final class styleable {
		private styleable(){}
        public static final int[] StackLayout = {
            0x7f040367, 0x7f040368, 0x7f04036a, 0x7f04036b,
            0x7f04036c, 0x7f04036d, 0x7f04036e, 0x7f04036f
        };
        public static final int StackLayout_stackEdge = 0;
        public static final int StackLayout_stackEdgeModel = 1;
        public static final int StackLayout_stackLooper = 2;
        public static final int StackLayout_stackPadX = 3;
        public static final int StackLayout_stackSize = 4;
        public static final int StackLayout_stackSpace = 5;
        public static final int StackLayout_stackZoomX = 6;
        public static final int StackLayout_stackZoomY = 7;
    };
}
