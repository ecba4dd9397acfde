// Stand-in for the framework that loads this module: the DAO module, on Hibernate.
package bof.repository;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

/**
 * Collects the classes given to addPOJOClass and builds the SessionFactory from hibernate.properties
 * and the given settings on first use. One session stays open until close().
 */
public class HibernateDAOModule implements IDAOModule {

	private final Properties settings;
	private final List<Class<?>> pojoClasses = new ArrayList<Class<?>>();
	private SessionFactory sessionFactory;
	private Session session;

	public HibernateDAOModule(Properties settings) {
		this.settings = settings;
	}

	@Override
	public void addPOJOClass(Class<?> pojoClass) {
		pojoClasses.add(pojoClass);
	}

	@Override
	public Session getSession() {
		if (session == null) {
			Configuration cfg = new Configuration().addProperties(settings);
			for (Class<?> pojoClass : pojoClasses)
				cfg.addAnnotatedClass(pojoClass);
			sessionFactory = cfg.buildSessionFactory();
			session = sessionFactory.openSession();
		}
		return session;
	}

	public void close() {
		if (session != null)
			session.close();
		if (sessionFactory != null)
			sessionFactory.close();
	}

}
