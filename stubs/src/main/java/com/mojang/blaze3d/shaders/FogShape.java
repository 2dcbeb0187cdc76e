// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the fog shapes.
package com.mojang.blaze3d.shaders;

public enum FogShape { SPHERE, CYLINDER }
