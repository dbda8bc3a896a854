/*
 * Group node variant that differs only by reporting the switch tag.
 */
package unnamed;

public final class SwitchElement extends GroupElement
{
    @Override
    public final String tagName()
    {
        return "switch";
    }
}
