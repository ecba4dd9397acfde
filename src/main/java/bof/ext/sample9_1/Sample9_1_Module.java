/*
 * Provides one lazily created module instance that registers the A and B entity classes with an
 * injected DAO module. It also offers text-based helpers that read, create or update, and delete
 * an A record found by name, together with its B detail rows. setDaoModule must run before
 * activate. It must also run before the DAO factory is first touched, because the factory's DAOs
 * take the DAO module from this instance when they are built.
 */
package bof.ext.sample9_1;

import bof.ext.sample9_1.repository.ExtSample9_1_A;
import bof.ext.sample9_1.repository.ExtSample9_1_A_DAO;
import bof.ext.sample9_1.repository.ExtSample9_1_B;
import bof.ext.sample9_1.repository.ExtSample9_1_B_DAO;
import bof.ext.sample9_1.repository.ExtSample9_1_DAOFactory;
import bof.framework.IModule;
import bof.repository.IDAOModule;
import bof.util.UUIDGenerator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Sample9_1_Module implements IModule {

	/**
	 * Created on the first getInstance call; the DAO constructors also reach it through
	 * getInstance.
	 */
	private static Sample9_1_Module _instance = null;

	protected Sample9_1_Module() {
	}

	public static Sample9_1_Module getInstance() {
		if (_instance == null)
			_instance = new Sample9_1_Module();
		return _instance;
	}

	@Override
	public void activate() {
		// Uses daoModule directly, so this throws NullPointerException if setDaoModule has not
		// been called yet.
		daoModule.addPOJOClass(ExtSample9_1_A.class);
		daoModule.addPOJOClass(ExtSample9_1_B.class);
	}

	private IDAOModule daoModule;

	public IDAOModule getDaoModule() {
		return daoModule;
	}

	public void setDaoModule(IDAOModule daoModule) {
		this.daoModule = daoModule;
	}

	// test
	public String getTestInfo(String name) {
		// Builds, for example, "name=n, alias=a, content=c" and then, for two B rows, "\n1 --
		// d1\n2 -- d2". The counter numbers rows from 1 and puts a newline only between entries. A
		// null or unknown name yields "<name> not found.".
		StringBuilder buff = new StringBuilder();
		boolean found = false;
		if (name != null) {
			ExtSample9_1_A_DAO daoA = ExtSample9_1_DAOFactory.getExtSample9_1_A_DAO();
			ExtSample9_1_A esa = daoA.getByName(name);
			if (esa != null) {
				found = true;
				buff.append("name=").append(name).append(", alias=").append(esa.getAlias()).append(", content=").append(esa.getContent());
				List<ExtSample9_1_B> listB = esa.getListB();
				if ((listB != null) && (listB.size() > 0)) {
					buff.append("\n");
					int i = 0;
					for (ExtSample9_1_B esb : listB) {
						i++;
						if (i > 1)
							buff.append("\n");
						buff.append(i).append(" -- ").append(esb.getDetail());
					}
				}
			}
		}
		if (!found)
			buff.append(name).append(" not found.");
		return buff.toString();
	}

	public void setTestInfo(String name, String alias, String content) {
		if (name == null || "".equals(name.trim()))
			throw new IllegalArgumentException("name can't be empty");
		if (alias == null || "".equals(alias.trim()))
			alias = name;
		ExtSample9_1_A_DAO daoA = ExtSample9_1_DAOFactory.getExtSample9_1_A_DAO();
		ExtSample9_1_A esa = daoA.getByName(name);
		// An existing record only gets its alias and content replaced; its B rows are left
		// untouched.
		if (esa != null) {
			esa.setAlias(alias);
			esa.setContent(content);
			daoA.update(esa);
		} else if (esa == null) {
			esa = new ExtSample9_1_A();
			esa.setId(UUIDGenerator.generate());
			esa.setName(name);
			esa.setAlias(alias);
			esa.setContent(content);
			daoA.save(esa);
			List<ExtSample9_1_B> listB = new ArrayList<ExtSample9_1_B>();
			ExtSample9_1_B_DAO daoB = ExtSample9_1_DAOFactory.getExtSample9_1_B_DAO();
			ExtSample9_1_B esb = new ExtSample9_1_B();
			esb.setId(UUIDGenerator.generate());
			// setA is what links the row, since listB is mapped by the B side's a property. The
			// list built here only keeps the in-memory A consistent before the second update.
			esb.setA(esa);
			esb.setDetail("Create: " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
			daoB.save(esb);
			listB.add(esb);
			esa.setListB(listB);
			daoA.update(esa);
		} else
			throw new IllegalArgumentException("name already exists.");
	}

	public boolean deleteTestInfo(String name) {
		if (name == null || "".equals(name.trim()))
			return false;
		ExtSample9_1_A_DAO daoA = ExtSample9_1_DAOFactory.getExtSample9_1_A_DAO();
		ExtSample9_1_A esa = daoA.getByName(name);
		// B rows are deleted before their A so none is left pointing at a removed A. The method
		// returns false for a blank or unknown name.
		if (esa != null) {
			List<ExtSample9_1_B> listB = esa.getListB();
			if (listB != null) {
				ExtSample9_1_B_DAO daoB = ExtSample9_1_DAOFactory.getExtSample9_1_B_DAO();
				for (ExtSample9_1_B esb : listB)
					daoB.delete(esb);
			}
			daoA.delete(esa);
			return true;
		}
		return false;
	}

}
