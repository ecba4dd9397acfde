/*
 * Gives access to A records through the shared DAO base, adding lookups by name and by alias via
 * the entity's named queries. It can only be built inside its package, by the factory.
 */
package bof.ext.sample9_1.repository;

import bof.ext.sample9_1.Sample9_1_Module;
import bof.repository.AbstractDAO;

public class ExtSample9_1_A_DAO extends AbstractDAO<ExtSample9_1_A, String> {

	ExtSample9_1_A_DAO() {
		super(Sample9_1_Module.getInstance().getDaoModule());
	}

	public ExtSample9_1_A getByName(String name) {
		return (ExtSample9_1_A) findByNamedQueryUnique("ExtSample9_1_A.getByName", new Object[] { name });
	}

	public ExtSample9_1_A getByAlias(String alias) {
		return (ExtSample9_1_A) findByNamedQueryUnique("ExtSample9_1_A.getByAlias", new Object[] { alias });
	}

}
