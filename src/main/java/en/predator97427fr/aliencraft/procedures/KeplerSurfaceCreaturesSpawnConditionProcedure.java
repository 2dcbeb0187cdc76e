package en.predator97427fr.aliencraft.procedures;

public class KeplerSurfaceCreaturesSpawnConditionProcedure {
	public static boolean execute(double y) {
		// Surface creatures spawn above the Kepler caves, as the other surface mobs do (y > 29).
		return y > 29;
	}
}
