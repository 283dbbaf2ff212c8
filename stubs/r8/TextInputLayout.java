// Stand-in for an AndroidX / Material internal in its R8-shrunk form: the real class keeps these members hidden.
package r8;

import textinput.EndIconLayout;

/** Stand-in for TextInputLayout's package-private end layout (r). */
public class TextInputLayout {
    public EndIconLayout r;
}
