/*
 * Gives plain DAO access to B rows, using the DAO module set on the module instance.
 */
package bof.ext.sample9_1.repository;

import bof.ext.sample9_1.Sample9_1_Module;
import bof.repository.AbstractDAO;

public class ExtSample9_1_B_DAO extends AbstractDAO<ExtSample9_1_B, String> {

	ExtSample9_1_B_DAO() {
		super(Sample9_1_Module.getInstance().getDaoModule());
	}

}
