/*
 * An empty class with no fields or methods.
 */
package bootstrap;

public class LaunchArgument {
}
