/*
 * Host start: a plain stand-in for the node's Java platform. It sets up the platform stand-ins, the
 * device and what the platform owns (Foreign), loads the EquipMgr mopplet as the platform does and
 * then answers an operator's commands, one a line, from standard input (README: "Commands").
 */
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import se.elnolia.cello.equipment.EquipMgr;
import se.elnolia.cello.equipment.eqaccess.PIU_AdmStateListenerAcessInterface;
import se.elnolia.cello.equipment.eqaccess.PIU_OperStateListenerAccessInterface;
import se.elnolia.cello.mao.AttrListImpl;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoFactory;
import se.elnolia.cello.moframework.MoFactoryMgr;
import se.elnolia.cello.moframework.MoNotFoundException;
import se.elnolia.cello.moframework.MoRepository;
import se.elnolia.cello.moframework.NoSuchAttributeException;
import se.elnolia.cello.moframework.NotificationSender;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.moframework.StructImpl;
import se.elnolia.cello.pri.PriJavaProxyFactory;
import se.elnolia.cello.transaction.Coordinator;
import se.elnolia.cello.transaction.CoordinatorImpl;

public class Node {

    public static void main(String[] args) throws IOException {
        start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null) {
            execute(line);
        }
    }

    /**
     * Sets up the platform side and loads the mopplet: constructor, init, start, finish; then the
     * other subsystems do what needs the mopplet started.
     */
    public static void start() {
        Foreign.install();
        EquipMgr mopplet = new EquipMgr();
        mopplet.init();
        mopplet.start();
        mopplet.finish();
        Foreign.start();
        System.out.println("started");
    }

    /**
     * Runs one command in its own transaction: committed at its end, rolled back on an exception.
     */
    public static void execute(String line) {
        List<String> words = split(line);
        if (words.isEmpty() || words.get(0).startsWith("#")) {
            return;
        }
        CoordinatorImpl c = CoordinatorImpl.begin();
        try {
            run(words.get(0), words.subList(1, words.size()), c);
            c.commit();
        } catch (Throwable t) {
            while (t instanceof InvocationTargetException && t.getCause() != null) {
                t = t.getCause();
            }
            if (c.getStatus() != se.elnolia.cello.transaction.Status.NO_TRANSACTION) {
                c.rollback();
            }
            System.out.println("error: " + t.getClass().getSimpleName() + ": " + t.getMessage());
        }
    }

    private static void run(String command, List<String> args, Coordinator c) throws Exception {
        if (command.equals("create")) {
            String ldn = args.get(0);
            int comma = ldn.lastIndexOf(',');
            String[] rdn = ldn.substring(comma + 1).split("=", 2);
            ManagedObject parent = comma < 0 ? null : mo(ldn.substring(0, comma));
            MoFactory factory = factory(rdn[0]);
            AttrListImpl attrs = new AttrListImpl();
            for (String arg : args.subList(1, args.size())) {
                String[] pair = arg.split("=", 2);
                attrs.addElement(pair[0], value(pair[1]));
            }
            factory.createMo(parent, attrs, rdn[1], null, c);
        } else if (command.equals("get")) {
            ManagedObject mo = mo(args.get(0));
            for (String name : args.subList(1, args.size())) {
                System.out.println(name + "=" + NotificationSender.format(mo.getAttribute(name, c)));
            }
        } else if (command.equals("set")) {
            ManagedObject mo = mo(args.get(0));
            for (String arg : args.subList(1, args.size())) {
                String[] pair = arg.split("=", 2);
                set(mo, pair[0], value(pair[1]), c);
            }
        } else if (command.equals("action") || command.equals("call")) {
            boolean action = command.equals("action");
            Object target = action || args.get(0).contains("=") ? mo(args.get(0)) : factory(args.get(0));
            Object result = invoke(target, (action ? "action" : "") + args.get(1), args.subList(2, args.size()), c);
            if (result != null) {
                System.out.println(NotificationSender.format(result));
            }
        } else if (command.equals("delete")) {
            mo(args.get(0)).delete(c);
        } else if (command.equals("list")) {
            for (ManagedObject mo : MoRepository.instance().all()) {
                System.out.println(mo.getLocalDistinguishedName());
            }
        } else if (command.equals("ind")) {
            if (args.size() == 2 && args.get(1).matches("(fault|ceased)=\\d+")) {
                String[] pair = args.get(1).split("=");
                GenericDevice.instance().fault(mo(args.get(0)), Integer.parseInt(pair[1]), pair[0].equals("ceased"));
            } else if (args.size() > 1 && args.get(1).contains("=")) {
                ManagedObject mo = mo(args.get(0));
                Map<String, String> params = new LinkedHashMap<String, String>();
                for (String arg : args.subList(1, args.size())) {
                    String[] pair = arg.split("=", 2);
                    params.put(pair[0], pair[1]);
                }
                Device.instance().feed(mo, params, c);
                if (!params.isEmpty()) {
                    GenericDevice.instance().indicate(mo, params);
                }
            } else {
                String[] fields = new String[args.size() - 1];
                for (int i = 0; i < fields.length; i++) {
                    fields[i] = unquote(args.get(i + 1));
                }
                Device.instance().indicate(args.get(0), fields);
            }
        } else if (command.equals("pri")) {
            String[] pair = args.get(0).split("=", 2);
            PriJavaProxyFactory.setSystemParameter(Long.parseLong(pair[0]), pair[1]);
        } else if (command.equals("restart")) {
            restart();
        } else {
            throw new IllegalArgumentException("unknown command " + command);
        }
    }

    /**
     * Drops every MO object and rebuilds each from its stored data through its factory's recoverMo.
     */
    private static void restart() {
        MoRepository.instance().clear();
        for (MoData data : MoData.stored()) {
            try {
                ManagedObject mo = MoFactoryMgr.instance().lookup(data.getType()).recoverMo(data);
                if (mo != null) {
                    // an MO object kept over the restart (as a singleton) is live again
                    MoRepository.instance().register(mo);
                }
            } catch (Exception e) {
                // a half-built MO does not stay live
                ManagedObject half = MoRepository.instance().lookup(data.getLocalDistinguishedName());
                if (half != null) {
                    MoRepository.instance().unregister(half);
                }
                System.out.println("error: " + e.getClass().getSimpleName() + ": " + data.getLocalDistinguishedName()
                        + ": " + e.getMessage());
            }
        }
    }

    private static ManagedObject mo(String ldn) throws MoNotFoundException {
        ManagedObject mo = MoRepository.instance().lookup(ldn);
        if (mo == null) {
            throw new MoNotFoundException(ldn);
        }
        return mo;
    }

    private static MoFactory factory(String type) throws MoNotFoundException {
        MoFactory factory = MoFactoryMgr.instance().lookup(type);
        if (factory == null) {
            throw new MoNotFoundException("no factory for " + type);
        }
        return factory;
    }

    private static void set(ManagedObject mo, String name, Object value, Coordinator c) throws Exception {
        try {
            mo.getClass().getMethod("setAttribute", String.class, Object.class, Coordinator.class)
                    .invoke(mo, name, value, c);
            return;
        } catch (NoSuchMethodException e) {
            // a plain MO: its own setter below
        }
        String setter = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (Method m : mo.getClass().getMethods()) {
            Class[] types = m.getParameterTypes();
            if (m.getName().equals(setter) && types.length == 2 && types[1] == Coordinator.class) {
                m.invoke(mo, convert(value, types[0]), c);
                return;
            }
        }
        throw new NoSuchAttributeException(name, mo.getType());
    }

    /**
     * Calls the target's public method of that name and argument count; a Coordinator parameter
     * gets the transaction.
     */
    private static Object invoke(Object target, String name, List<String> args, Coordinator c) throws Exception {
        for (Method m : target.getClass().getMethods()) {
            Class[] types = m.getParameterTypes();
            int coordinators = Collections.frequency(Arrays.asList(types), Coordinator.class);
            if (m.getName().equals(name) && types.length == args.size() + coordinators) {
                Object[] values = new Object[types.length];
                for (int i = 0, a = 0; i < types.length; i++) {
                    if (types[i] == Coordinator.class) {
                        values[i] = c;
                    } else {
                        String arg = args.get(a++);
                        values[i] = types[i] == String.class ? unquote(arg) : convert(value(arg), types[i]);
                    }
                }
                return m.invoke(target, values);
            }
        }
        String type = target instanceof ManagedObject ? ((ManagedObject) target).getType() : target.getClass().getSimpleName();
        throw new NoSuchMethodException(type + " has no " + name + " with " + args.size() + " arguments");
    }

    /**
     * Fits an operator value to a parameter type: numbers, text, references, sequences and the
     * upgrade's listener.
     */
    private static Object convert(Object value, Class type) throws MoNotFoundException {
        if (type == String.class) {
            return value instanceof ManagedObject ? ((ManagedObject) value).getLocalDistinguishedName() : String.valueOf(value);
        }
        if ((type == int.class || type == Integer.class) && value instanceof Number) {
            return Integer.valueOf(((Number) value).intValue());
        }
        if ((type == long.class || type == Long.class) && value instanceof Number) {
            return Long.valueOf(((Number) value).longValue());
        }
        if ((type == PIU_AdmStateListenerAcessInterface.class || type == PIU_OperStateListenerAccessInterface.class)
                && "listener".equals(value)) {
            return UpgradeListener.INSTANCE;
        }
        if (ManagedObject.class.isAssignableFrom(type) && value instanceof String) {
            return mo((String) value);
        }
        if (type == AttrList.class && value instanceof Struct) {
            AttrListImpl attrs = new AttrListImpl();
            for (int i = 0; i < ((Struct) value).getNames().length; i++) {
                attrs.addElement(((Struct) value).getNames()[i], ((Struct) value).getValues()[i]);
            }
            return attrs;
        }
        if (type.isArray() && value != null && !value.getClass().isArray()) {
            value = new Object[] {value};
        }
        if (type.isArray() && value instanceof Object[] && !type.isInstance(value)) {
            Object[] from = (Object[]) value;
            Object to = java.lang.reflect.Array.newInstance(type.getComponentType(), from.length);
            for (int i = 0; i < from.length; i++) {
                java.lang.reflect.Array.set(to, i, convert(from[i], type.getComponentType()));
            }
            return to;
        }
        return value;
    }

    /**
     * An operator value: integer, true/false, the LDN of an MO, a;b sequence, {name=value;...}
     * struct, null no reference, else a String; double quotes make a String.
     */
    static Object value(String text) {
        if (text.equals("null")) {
            return null;
        }
        if (text.length() > 1 && text.startsWith("\"") && text.endsWith("\"")) {
            return text.substring(1, text.length() - 1);
        }
        if (text.startsWith("{") && text.endsWith("}") && parts(text).size() == 1) {
            List<String> members = parts(text.substring(1, text.length() - 1));
            String[] names = new String[members.size()];
            Object[] values = new Object[members.size()];
            for (int i = 0; i < names.length; i++) {
                String[] pair = members.get(i).split("=", 2);
                names[i] = pair[0];
                values[i] = value(pair.length > 1 ? pair[1] : "");
            }
            return new StructImpl(names, values);
        }
        List<String> elements = parts(text);
        if (elements.size() > 1 || text.endsWith(";")) {
            Object[] values = new Object[elements.size()];
            boolean structs = values.length > 0;
            for (int i = 0; i < values.length; i++) {
                values[i] = value(elements.get(i));
                structs &= values[i] instanceof StructImpl;
            }
            // a sequence of structs is a Struct[], as the MOs check it
            return structs ? java.util.Arrays.copyOf(values, values.length, se.elnolia.cello.moframework.Struct[].class) : values;
        }
        if (text.matches("-?\\d{1,9}")) {
            return Integer.valueOf(text);
        }
        if (text.matches("-?\\d+")) {
            return Long.valueOf(text);
        }
        if (text.equals("true") || text.equals("false")) {
            return Boolean.valueOf(text);
        }
        ManagedObject mo = MoRepository.instance().lookup(text);
        return mo != null ? mo : text;
    }

    private static String unquote(String text) {
        return text.length() > 1 && text.startsWith("\"") && text.endsWith("\"") ? text.substring(1, text.length() - 1) : text;
    }

    /**
     * Splits at the ';' that are outside braces and quotes; an empty last part is dropped.
     */
    private static List<String> parts(String text) {
        List<String> parts = new ArrayList<String>();
        int depth = 0;
        boolean quoted = false;
        int from = 0;
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            if (ch == '"') {
                quoted = !quoted;
            } else if (!quoted && ch == '{') {
                depth++;
            } else if (!quoted && ch == '}') {
                depth--;
            } else if (!quoted && depth == 0 && ch == ';') {
                parts.add(text.substring(from, i));
                from = i + 1;
            }
        }
        if (from < text.length()) {
            parts.add(text.substring(from));
        }
        return parts;
    }

    /**
     * Splits a command line at blanks outside double quotes; the quotes stay in the words.
     */
    private static List<String> split(String line) {
        List<String> words = new ArrayList<String>();
        StringBuilder word = new StringBuilder();
        boolean quoted = false;
        for (char ch : line.trim().toCharArray()) {
            if (ch == '"') {
                quoted = !quoted;
            }
            if (Character.isWhitespace(ch) && !quoted) {
                if (word.length() > 0) {
                    words.add(word.toString());
                    word.setLength(0);
                }
            } else {
                word.append(ch);
            }
        }
        if (word.length() > 0) {
            words.add(word.toString());
        }
        return words;
    }
}
