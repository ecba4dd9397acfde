// Stand-in for the framework that loads this module: only what the module calls.
package bof.repository;

import org.hibernate.Session;

public interface IDAOModule {

	void addPOJOClass(Class<?> pojoClass);

	Session getSession();

}
