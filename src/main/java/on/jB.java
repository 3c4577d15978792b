package on;

/**
 * Holds one public fontScale value, starting at 1.0.
 */
public class jB
{
    public double fontScale = 1.0;
}
