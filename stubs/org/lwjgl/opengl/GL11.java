// Stand-in for LWJGL 2 GL11: headless, every call does nothing.
package org.lwjgl.opengl;

public class GL11 {
    public static final int GL_BLEND = 3042, GL_SRC_ALPHA = 770, GL_ONE_MINUS_SRC_ALPHA = 771;

    public static void glPushMatrix() {}

    public static void glPopMatrix() {}

    public static void glEnable(int cap) {}

    public static void glDisable(int cap) {}

    public static void glBlendFunc(int src, int dst) {}

    public static void glColor4f(float r, float g, float b, float a) {}

    public static void glCallList(int list) {}

    public static void glRotatef(float angle, float x, float y, float z) {}

    public static void glScalef(float x, float y, float z) {}

    public static void glTranslatef(float x, float y, float z) {}

    public static void glTranslated(double x, double y, double z) {}
}
