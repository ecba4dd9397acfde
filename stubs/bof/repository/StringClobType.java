// Stand-in for the framework that loads this module: a String kept in a long-text column.
package bof.repository;

import org.hibernate.type.MaterializedClobType;

public class StringClobType extends MaterializedClobType {

	private static final long serialVersionUID = 1L;

}
