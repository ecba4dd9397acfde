// Stand-in for the framework that loads this module: only what the module calls.
package bof.framework;

public interface IModule {

	void activate();

}
