/*
 * A Thread whose run prints a shutdown message and then calls onShutdown, an empty hook here that
 * subclasses can override; getInstance returns one lazily created shared instance.
 */
package gr.sr.serialgen.managers;

public class ShutdownManager extends Thread {

    public void onShutdown() {

    }

    @Override
    public void run() {
        System.out.println("Shutting down!");
        onShutdown();
    }

    public static ShutdownManager getInstance() {
        return SingletonHolder._instance;
    }

    private static class SingletonHolder {

        protected static ShutdownManager _instance = new ShutdownManager();
    }
}
