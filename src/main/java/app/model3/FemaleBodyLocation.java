package app.model3;

/**
 * Body locations, each with a display label that toString returns. values() and ordinal() follow
 * declaration order, so inserting an entry shifts the ordinals of all entries after it.
 */
public enum FemaleBodyLocation {

	INTERVENTIONIST("Intervencionista"),
	/**
	 * Cara cabeza.
	 */
	HEAD("Cabeza mujer"),

	/**
	 * Cara cuello.
	 */
	NECK("Cuello mujer"),

	/**
	 * Cara torax
	 */
	THORAX("Torax mujer"),

	/**
	 * Cara pecho derecho
	 */
	RIGHT_CHEST("Pecho derecho"),

	/**
	 * Cara pecho izquierdo
	 */
	LEFT_CHEST("Pecho izquierdo"),

	/**
	 * Cara abdomen.
	 */
	ABDOMEN("Abdomen mujer"),

	PELVIS("Pelvis"),

	RIGHT_SHOULDER("Hombro derecho"),

	LEFT_SHOULDER("Hombro izquierdo"),

	RIGHT_ARM("Brazo derecho"),

	LEFT_ARM("Brazo izquierdo"),

	RIGHT_ELBOW("Codo derecho"),

	LEFT_ELBOW("Codo izquierdo"),

	RIGHT_FOREARM("Antebrazo derecho"), // Antebrazo

	LEFT_FOREARM("Antebrazo izquierdo"), // Antebrazo

	RIGHT_WRIST("Muñeca derecha"),

	LEFT_WRIST("Muñeca izquierda"),

	RIGHT_HAND("Mano derecha"),

	/*
	 * Cara mano izquierda.
	 */
	LEFT_HAND("Mano izquierda"),

	RIGHT_THIGH("Muslo derecho"), // Muslo

	LEFT_THIGH("Muslo izquierdo"), // Muslo

	RIGHT_KNEE("Rodilla derecha"), // Rodilla

	LEFT_KNEE("Rodilla izquierda"), // Rodilla

	RIGHT_LEG("Pierna derecha"), // Pierna

	LEFT_LEG("Pierna izquierda"), // Pierna

	RIGHT_ANKLE("Tobillo derecho"),

	LEFT_ANKLE("Tobillo izquierdo"),

	RIGHT_FOOT("Pie derecho"), // Pie

	LEFT_FOOT("Pie izquierdo"); // Pie

	private final String label;

	private FemaleBodyLocation(String label)
	{
		this.label = label;
	}

	public String toString()
	{
		return label;
	}
}
